#!/usr/bin/env python3
"""Stand-in server answers for the ACCOUNT part (content app: log-in by SMS code, profile and
interests, settings, feedback, push switches, messages, certification, author card, recommended
friends, follow kept per user). Called by server_make_data.py (write_all) after its own files and
the other parts' (so setting_info and recommend_friends replace the empty placeholders there)."""
import server_fragments as fr
from server_make_data import S, img, write, zz

SETS = 'followuser user_id +/dbm/user/follow?type=1 -/dbm/user/follow?type=0 =302\n'

README = r'''  Content app account (dbm envelope code 0; server_part_account.py)
                         dbm/user/send_code: 13800138000, 13900139000 -> 0, other mobiles 1001
                         "请输入正确的手机号"; dbm/user/login with code 123456: 13800138000 -> user
                         300 token tk_13800138000, 13900139000 -> new user 310 (new_user true),
                         other code 1002 "验证码错误"; login_third -> user 300; user/logout,
                         user/feedback, interests_save, push_params_save, msg/delete -> ok;
                         user/interests (8 topics, 1 and 3 picked); user/push_params (system 1,
                         comment 1, follow 0); msg/list@type=1|2|3|4|6 (load_type=1: no more);
                         user/share_invite; user/certify_car (echoes the car, status in review);
                         user/ugc_shows@user_id (page 2 empty); user/setting_info (both rows);
                         user/recommend_friends (3 users), user/upload_contacts; show/play_times.
                         Kept set followuser (user_id, starts with 302): user/follow type=1 adds,
                         type=0 removes; user/info and user/ugc_shows answer follow from it;
                         user/attention_list (type 0) lists it; @type=1 fans, 2 cars, 3 topics.
'''


MOBILES = ('13800138000', '13900139000')


def login(mobile, uid, name, new_user):
    return {'token': 'tk_' + mobile, 'html_token': 'h5_' + mobile, 'type': 1, 'new_user': new_user,
            'mobile': mobile, 'onboard': '0',
            'user_data': {'user_id': uid, 'nickname': name, 'avatar': img('avatar.png') if name else '',
                          'gender': '1', 'mobile': mobile}}


def msg(mid, uid, name, content, **kw):
    d = {'msg_id': mid, 'from_uid': uid, 'nickname': name, 'avatar': img('avatar.png'), 'content': content,
         'time': '12-%02d 10:%02d' % (mid % 28 + 1, mid % 60), 'title': '', 'show_id': '', 'show_type': '',
         'comment_id': '', 'url': '', 'op_type': 0}
    d.update(kw)
    return d


def write_all(w=write):
    # Log-in by SMS code (two test mobiles) and through a third-party account.
    w('dbm/user/send_code', zz(None, 1001, '请输入正确的手机号'))
    for m in MOBILES:
        w('dbm/user/send_code@mobile=' + m, zz(''))
    w('dbm/user/login', zz(None, 1002, '验证码错误，请重新输入'))
    w('dbm/user/login@mobile=13800138000@code=123456', zz(login('13800138000', '300', '我自己', False)))
    w('dbm/user/login@mobile=13900139000@code=123456', zz(login('13900139000', '310', '', True)))
    w('dbm/user/login_third', zz(login('13800138000', '300', '我自己', False)))
    for p in ('dbm/user/logout', 'dbm/user/feedback', 'dbm/user/interests_save', 'dbm/user/push_params_save',
              'dbm/msg/delete'):
        w(p, zz(''))
    # Interests and push switches.
    names = ['新车', '用车', '改装', '自驾游', '二手车', '电动车', '评测', '赛车']
    w('dbm/user/interests', zz({'title': '请选择您感兴趣的话题', 'text': '选择后为您推荐相关内容',
                                'data': [{'id': i + 1, 'name': n, 'isSelect': 1 if i in (0, 2) else 0}
                                         for i, n in enumerate(names)]}))
    w('dbm/user/push_params', zz({'system_nodify': '1', 'commnet_nodify': '1', 'follow_nodify': '0'}))
    # Message boxes: 1 and 6 system notices, 2 likes, 3 followers, 4 comments; no second page.
    notices = [msg(103, '', '', '欢迎来到车友社区，完善资料领取新人礼包', title='系统通知', url=S + '/dbm/h5/welcome.html'),
               msg(102, '', '', '您的车主认证已通过审核', title='认证通知', url=S + '/dbm/h5/auth.html')]
    w('dbm/msg/list@type=1', zz({'data': notices}))
    w('dbm/msg/list@type=6', zz({'data': notices}))
    w('dbm/msg/list@type=2', zz({'data': [msg(203, '301', '车友小王', '赞了你的车秀', show_id='5001', show_type='1', comment_id='0'),
                                          msg(202, '303', '宝马车主李', '赞了你的车秀', show_id='5007', show_type='1', comment_id='0')]}))
    w('dbm/msg/list@type=3', zz({'data': [msg(303, '301', '车友小王', '关注了你', op_type=0),
                                          msg(302, '302', '老司机阿杰', '关注了你', op_type=1)]}))
    w('dbm/msg/list@type=4', zz({'data': [msg(403, '302', '老司机阿杰', '这车真不错，落地多少？', show_id='5001', show_type='1', comment_id='8001')]}))
    for t in ('1', '2', '3', '4', '6'):
        w('dbm/msg/list@type=%s@load_type=1' % t, zz({'data': []}))
    w('dbm/msg/list', zz({'data': []}))
    w('dbm/user/share_invite', zz({'title': '邀请好友一起玩车', 'content': '车友都在这里，快来加入',
                                   'pic_url': img('avatar.png'), 'article_url': S + '/dbm/h5/invite.html'}))
    # Certification: the car sent, now in review.
    w('dbm/user/certify_car', zz([{'rel_id': '${rel_id}', 'type': '0', 'brand_id': '${brand_id}', 'series_id': '${series_id}',
                                   'mode_id': '${mode_id}', 'pic_url': '${pic_url}', 'status': 5, 'msg': '审核中'}]))
    # An author's card (UGCcardActivity): the author and the shows; page 2 empty; follow from the kept set.
    shows = [{'show_id': sid, 'type': '1', 'title': t, 'content': t, 'user_id': '${user_id}', 'nickname': '车友小王',
              'avatar': img('avatar.png'), 'pic': {'url': img(p), 'width': '750', 'height': '420'},
              'like_count': '3', 'comments_count': '1', 'has_liked': False}
             for sid, t, p in [('5001', '提车一周，说说宝马3系的真实感受', 'banner1.png'),
                               ('5007', '保养回来了，花了多少你猜', 'banner3.png')]]
    for follow, suffix in (('false', ''), ('true', '@in=followuser')):
        author = {'user_id': '${user_id}', 'nickname': '车友小王', 'avatar': img('avatar.png'),
                  'bg_pic': {'url': img('banner1.png'), 'width': '750', 'height': '420'}, 'vip': '0',
                  'content': '2', 'look_count': '120', 'fans_count': '30', 'follow': follow}
        w('dbm/user/ugc_shows' + suffix, zz({'user_info': author, 'data': shows}))
        w('dbm/user/ugc_shows@page=2' + suffix, zz({'user_info': author, 'data': []}))
    # Profiles answer follow from the kept set (the fragments part writes the plain ones).
    for uid, (name, gender) in fr.USERS.items():
        w('dbm/user/info@user_id=' + uid, zz(fr.user(uid, name, gender, False)))
        w('dbm/user/info@user_id=%s@in=followuser' % uid, zz(fr.user(uid, name, gender, True)))
    # Settings rows, recommended friends, contacts.
    w('dbm/user/setting_info', zz({
        'invite_code': {'content': '输入好友邀请码', 'color': '#fa6230', 'url': S + '/dbm/h5/invite_code.html', 'share_info': None},
        'invite_prize': {'content': '已获得2个奖品', 'color': '#2987fb', 'url': S + '/dbm/h5/invite_prize.html', 'share_info': None}}))
    w('dbm/user/recommend_friends', zz({'total_address_num': '2', 'list': [
        {'user_id': '5001', 'nickname': '宝马车主小李', 'avatar': img('avatar.png'), 'reason': '你的通讯录好友', 'vip': '0'},
        {'user_id': '5002', 'nickname': '奥迪A4L老王', 'avatar': img('avatar.png'), 'reason': '同城车友', 'vip': '0'},
        {'user_id': '5003', 'nickname': '自驾游达人', 'avatar': img('avatar.png'), 'reason': '热门车友', 'vip': '1'}]}))
    w('dbm/user/upload_contacts', zz({'total_address_num': '2', 'list': [
        {'user_id': '5001', 'nickname': '宝马车主小李', 'avatar': img('avatar.png'), 'contact_name': '李明', 'is_follow': 0},
        {'user_id': '5004', 'nickname': '新手司机', 'avatar': img('avatar.png'), 'contact_name': '张伟', 'is_follow': 0}]}))
    w('dbm/show/play_times', zz({'play_times': '128'}))
    # Followed lists (UserAttentionActivity): 0 the people followed (the kept set), 1 fans, 2 cars,
    # 3 topics; no second page.
    people = {'301': '车友小王', '302': '老司机阿杰', '303': '宝马车主李'}
    for uid, name in people.items():
        w('dbm/user/people/' + uid, {'user_id': uid, 'nickname': name, 'avatar': img('avatar.png'), 'follow': '1',
                                     'is_followed': '1'})
    w('dbm/user/attention_list', zz(['@@RAW:${set:followuser:dbm/user/people}@@']))
    w('dbm/user/attention_list@type=1', zz([{'user_id': '301', 'nickname': '车友小王', 'avatar': img('avatar.png'),
                                             'follow': '0', 'is_followed': '0'}]))
    w('dbm/user/attention_list@type=2', zz([{'series_id': '101', 'series_name': '宝马3系', 'brand_id': '1',
                                             'image': img('banner1.png'), 'follow': '1'}]))
    w('dbm/user/attention_list@type=3', zz([{'tag_id': '11', 'tag_name': '自驾游', 'image': img('banner2.png'),
                                             'follow': '1'}]))
    w('dbm/user/attention_list@page=2', zz([]))


if __name__ == '__main__':
    write_all()
